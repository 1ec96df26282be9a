/*
 * Holds a map from numeric ids to strings as one value and supplies converters that turn it into
 * JSON text and back through a given ObjectMapper.
 */
package com.fs.ps.app.domain.model.project;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.domain.model.JsonConverter;

import java.util.Map;

public class TaskBoardModel {

    public record EmployeeMap(Map<Long, String> employees) {}

    public record JsonToEmployeeMapConverter(ObjectMapper objectMapper) implements JsonConverter.Reading<EmployeeMap> {}

    public record EmployeeMapToJsonConverter(ObjectMapper objectMapper) implements JsonConverter.Writing<EmployeeMap> {}
}
