// Stand-in for the payment SDK's MFResult (com.cybefen.sdk.views): the answer to a payment call.
package com.cybefen.sdk.views;

public abstract class MFResult {

    public static class Success extends MFResult {

        private final Object response;

        public Success(Object response) {
            this.response = response;
        }

        public Object getResponse() {
            return response;
        }
    }

    public static class Fail extends MFResult {

        private final String error;

        public Fail(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }
}
