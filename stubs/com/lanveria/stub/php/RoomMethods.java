// A stand-in for the game's PHP API server: the room area's methods (see PhpStub).
package com.lanveria.stub.php;

public class RoomMethods {
    public static void install(PhpStub stub) {}
}
