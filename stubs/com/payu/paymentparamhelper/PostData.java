// Stand-in for PayU's PostData (com.payu.paymentparamhelper), the result of preparing a PayU
// payment request: code 0 with the request text, else an error code with its message.
package com.payu.paymentparamhelper;

public class PostData {

    private final int code;
    private final String result;

    public PostData(int code, String result) {
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
