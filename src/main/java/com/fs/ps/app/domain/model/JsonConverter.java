package com.fs.ps.app.domain.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.SneakyThrows;

import org.springframework.core.GenericTypeResolver;
import org.springframework.core.convert.converter.Converter;

/**
 * Each model's JSON column converters are records holding the ObjectMapper that implement these.
 */
public interface JsonConverter {

    ObjectMapper objectMapper();

    interface Reading<T> extends JsonConverter, Converter<String, T> {

        @Override
        @SneakyThrows
        @SuppressWarnings("unchecked")
        default T convert(String json) {
            return objectMapper().readValue(json, (Class<T>) GenericTypeResolver.resolveTypeArgument(getClass(), Reading.class));
        }
    }

    interface Writing<T> extends JsonConverter, Converter<T, String> {

        @Override
        @SneakyThrows
        default String convert(T value) {
            return objectMapper().writeValueAsString(value);
        }
    }
}
