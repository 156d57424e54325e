/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.obnotor.masterblack.v2.view;

public interface IAnswerEvaUploadView {
}
