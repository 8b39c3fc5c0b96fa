// A stand-in for the game's PHP API server: the lists area's methods (see PhpStub).
package com.lanveria.stub.php;

public class ListsMethods {
    public static void install(PhpStub stub) {}
}
