package com.calldorado.android;

public class XMLAttributes  {
}
