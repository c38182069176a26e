// Stand-in for the AdMob SDK, not its code: a request for search ads on a query.
package com.google.android.gms.ads.search;

public class DynamicHeightSearchAdRequest {

    final String query;
    final int number;
    final boolean adTest;

    private DynamicHeightSearchAdRequest(Builder builder) {
        query = builder.query;
        number = builder.number;
        adTest = builder.adTest;
    }

    public static class Builder {

        private String query;
        private int number = 1;
        private boolean adTest;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setAdTest(boolean adTest) {
            this.adTest = adTest;
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        /**
         * The width is ignored in this stub, unlike the SDK, which styles the ads to it.
         */
        public Builder setCssWidth(int cssWidth) {
            return this;
        }

        public DynamicHeightSearchAdRequest build() {
            return new DynamicHeightSearchAdRequest(this);
        }
    }
}
