// Stand-in for the AdMob SDK's AdRequest. No request leaves this machine, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The agent is ignored in this stub; the SDK's Builder keeps it for the request it builds.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
