package com.renrezo.bibf.view.ticket.util;

import java.util.Map;

/**
 * The map an Alipay auth task returns: resultStatus ("9000" = done) and result, a
 * key=value&key=value string whose result_code is "200" on success. With removeBrackets the
 * quotes around a value (result_code="200") are dropped.
 */
public class AuthResult {

    private static final String RESULT_CODE = "result_code=";

    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith(RESULT_CODE)) {
                String value = pair.substring(RESULT_CODE.length());
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                resultCode = value;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResultCode() { return resultCode; }
}
