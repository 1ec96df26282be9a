/*
 * Holds questionnaire answers as one string and supplies a converter pair that maps that value to
 * JSON text and back through a given ObjectMapper.
 */
package com.fs.ps.app.domain.model.project;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.domain.model.JsonConverter;

public class BidRequestModel {

    public record QuestionnaireData(String answers) {}

    public record JsonToPQuestionnaireConverter(ObjectMapper objectMapper) implements JsonConverter.Reading<QuestionnaireData> {}

    public record QuestionnaireDataToJsonConverter(ObjectMapper objectMapper) implements JsonConverter.Writing<QuestionnaireData> {}
}
