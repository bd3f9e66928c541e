// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model): the fields read from an ID card. There
// is no recogniser here, so a result holds no recognised text (empty fields).
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private final Word name = new Word("");
    private final Word idNumber = new Word("");

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
