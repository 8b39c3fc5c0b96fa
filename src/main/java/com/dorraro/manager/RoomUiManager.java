package com.dorraro.manager;

public class RoomUiManager {
}
