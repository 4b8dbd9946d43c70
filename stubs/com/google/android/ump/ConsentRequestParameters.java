// Stand-in for UMP's ConsentRequestParameters.
package com.google.android.ump;

/**
 * Built parameters drop the under-age tag.
 */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
