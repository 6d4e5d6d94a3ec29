package com.calldorado.android;

public class CalldoradoApplication  {
}
