package com.dorraro.manager;

public class RoomStateHolder {
}
