/*
 * Provides reading and writing JSON conversion as default methods, so an implementing record only
 * supplies its ObjectMapper and its type argument.
 */
package com.fs.ps.app.domain.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.SneakyThrows;

import org.springframework.core.GenericTypeResolver;
import org.springframework.core.convert.converter.Converter;

/**
 * Implemented by the models' JSON column converters: records holding the ObjectMapper.
 */
public interface JsonConverter {

    ObjectMapper objectMapper();

    interface Reading<T> extends JsonConverter, Converter<String, T> {

        @Override
        @SneakyThrows
        default T convert(String json) {
            // The target type is resolved at runtime from the implementing class's Reading type
            // argument, e.g. ProjectEstimate for JsonToProjectEstimateConverter; Jackson parse
            // errors escape unchecked through SneakyThrows.
            return objectMapper().readValue(json, objectMapper().constructType(GenericTypeResolver.resolveTypeArgument(getClass(), Reading.class)));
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
