/*
 * Pairs each recognition mode with an int code, online 0 and local 1. The setter changes that code
 * on the shared constant for every user of it.
 */
package com.belralix.hd.editor.enums;

/*
**语音识别类型
*/
public enum RecognizeType {
    online(0),local(1);

    int RecognizeValueType;

    RecognizeType(int RecognizeValueType) {
        this.RecognizeValueType = RecognizeValueType;
    }

    public int getRecognizeValueType() {
        return RecognizeValueType;
    }

    public void setRecognizeValueType(int recognizeValueType) {
        RecognizeValueType = recognizeValueType;
    }
}
