package com.google.android.gms.ads.doubleclick;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.Date;

/** Stand-in for Google Mobile Ads' publisher (DFP) ad request (not served; see standin.ads.AdNetwork). */
public final class PublisherAdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = AdRequest.ERROR_CODE_INTERNAL_ERROR;
    public static final int ERROR_CODE_INVALID_REQUEST = AdRequest.ERROR_CODE_INVALID_REQUEST;
    public static final int ERROR_CODE_NETWORK_ERROR = AdRequest.ERROR_CODE_NETWORK_ERROR;
    public static final int ERROR_CODE_NO_FILL = AdRequest.ERROR_CODE_NO_FILL;
    public static final int GENDER_UNKNOWN = AdRequest.GENDER_UNKNOWN;
    public static final int GENDER_MALE = AdRequest.GENDER_MALE;
    public static final int GENDER_FEMALE = AdRequest.GENDER_FEMALE;

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public Builder addNetworkExtras(AdMobExtras extras) {
            return this;
        }

        public Builder setLocation(Location location) {
            return this;
        }

        public Builder setGender(int gender) {
            return this;
        }

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean designedForFamilies) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
