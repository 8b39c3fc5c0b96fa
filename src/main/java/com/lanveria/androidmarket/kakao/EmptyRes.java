/*
 * Final class with no members, so it supplies no identifiers.
 */
package com.lanveria.androidmarket.kakao;

public final class EmptyRes {

}
