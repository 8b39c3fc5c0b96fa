// A stand-in for the game's PHP API server: the social area's methods (see PhpStub).
package com.lanveria.stub.php;

public class SocialMethods {
    public static void install(PhpStub stub) {}
}
