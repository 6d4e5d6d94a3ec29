package com.smaato.soma;

/** Stand-in for Smaato's banner status (see standin.ads.AdNetwork). */
public enum BannerStatus {
    SUCCESS, ERROR
}
