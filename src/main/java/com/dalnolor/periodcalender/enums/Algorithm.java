/*
 * Pairs two algorithm constants with the code strings "1" and "2" and converts a code back to its
 * constant.
 */
package com.dalnolor.periodcalender.enums;

public enum Algorithm {
    SHA1("1"), SHA256("2");

    private String mValue;

    Algorithm(String value) {
        mValue= value;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Unmatched or null text falls back to SHA1; null is safe here because equals is called on the
     * stored code.
     */
    public static Algorithm getFromText(String text) {
        Algorithm algorithm = SHA1;

        for (Algorithm currentAlgorithm : Algorithm.values()) {
            if (currentAlgorithm.mValue.equals(text)) {
                algorithm = currentAlgorithm;
            }
        }

        return algorithm;
    }
}
