/*
 * Holds a list of strings as one value and pairs it with converters that turn it into JSON text
 * and back through a given ObjectMapper.
 */
package com.fs.ps.app.domain.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

public class InvoiceModel {

    public record AdditionalItems(List<String> items) {}

    public record JsonToAdditionalItemsConverter(ObjectMapper objectMapper) implements JsonConverter.Reading<AdditionalItems> {}

    public record AdditionalItemsToJsonConverter(ObjectMapper objectMapper) implements JsonConverter.Writing<AdditionalItems> {}
}
