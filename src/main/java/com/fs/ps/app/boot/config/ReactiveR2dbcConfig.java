/*
 * Sets up Spring Data R2DBC so that entity fields stored as JSON are read and written through the
 * context's Jackson ObjectMapper. It registers six model-specific converter pairs, one per
 * direction, on top of the store's built-in conversions. It supplies the framework with the
 * injected connection factory instead of building one.
 */
package com.fs.ps.app.boot.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.domain.model.AppConfigModel;
import com.fs.ps.app.domain.model.InvoiceModel;
import com.fs.ps.app.domain.model.project.BaseProjectModel;
import com.fs.ps.app.domain.model.project.BidRequestModel;
import com.fs.ps.app.domain.model.project.ProjectModel;
import com.fs.ps.app.domain.model.project.TaskBoardModel;

import io.r2dbc.spi.ConnectionFactory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.data.r2dbc.config.AbstractR2dbcConfiguration;
import org.springframework.data.r2dbc.convert.R2dbcCustomConversions;

@Configuration
public class ReactiveR2dbcConfig extends AbstractR2dbcConfiguration {

    /**
     * The converters all share this mapper, so every JSON column is read and written with the same
     * Jackson settings.
     */
    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private ConnectionFactory connectionFactory;

    @Bean
    @Override
    public R2dbcCustomConversions r2dbcCustomConversions() {
        // Each model needs both directions, since a missing reader or writer would leave that
        // field unconvertible on load or save.
        List<Converter<?, ?>> converters = new ArrayList<>();
        converters.add(new AppConfigModel.JsonToAppConfigConverter(objectMapper));
        converters.add(new AppConfigModel.AppConfigToJsonConverter(objectMapper));
        converters.add(new BidRequestModel.QuestionnaireDataToJsonConverter(objectMapper));
        converters.add(new BidRequestModel.JsonToPQuestionnaireConverter(objectMapper));
        converters.add(new ProjectModel.JsonToProjectEstimateConverter(objectMapper));
        converters.add(new ProjectModel.ProjectEstimateToJsonConverter(objectMapper));
        converters.add(new InvoiceModel.AdditionalItemsToJsonConverter(objectMapper));
        converters.add(new InvoiceModel.JsonToAdditionalItemsConverter(objectMapper));
        converters.add(new TaskBoardModel.EmployeeMapToJsonConverter(objectMapper));
        converters.add(new TaskBoardModel.JsonToEmployeeMapConverter(objectMapper));
        converters.add(new BaseProjectModel.JsonToProjectChecklistDataConverter(objectMapper));
        converters.add(new BaseProjectModel.ProjectChecklistDataToJsonConverter(objectMapper));
        // getStoreConversions() adds the dialect's store conversions from the superclass, and the
        // custom list is combined with them.
        return new R2dbcCustomConversions(getStoreConversions(), converters);
    }

    /**
     * Implements the superclass's abstract accessor by returning the injected bean, so no second
     * connection factory is created.
     */
    public ConnectionFactory connectionFactory() {
        return connectionFactory;
    }
}
