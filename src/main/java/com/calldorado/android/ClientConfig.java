package com.calldorado.android;

public class ClientConfig  {
}
