/*
 * Declares an empty class with no fields or methods.
 */
package com.dorrolor.mobilelocator.services;

public class MnpModel {

}
