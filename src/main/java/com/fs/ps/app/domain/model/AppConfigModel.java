/*
 * Wraps a single string value and supplies converters that turn it into JSON text and back through
 * a given ObjectMapper.
 */
package com.fs.ps.app.domain.model;

import com.fasterxml.jackson.databind.ObjectMapper;

public class AppConfigModel {

    public record AppConfig(String value) {}

    public record JsonToAppConfigConverter(ObjectMapper objectMapper) implements JsonConverter.Reading<AppConfig> {}

    public record AppConfigToJsonConverter(ObjectMapper objectMapper) implements JsonConverter.Writing<AppConfig> {}
}
