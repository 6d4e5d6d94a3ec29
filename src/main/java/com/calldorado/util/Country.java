package com.calldorado.util;

public class Country  {
}
