/*
 * Declares the reactive checklist operations a controller implements. Each returns a Mono that
 * completes with a ResponseEntity wrapping a ServiceResponse.
 */
package com.fs.ps.adapter.service.port;

import com.fs.ps.app.application.services.request.project.ChecklistRequest;
import com.fs.ps.app.application.services.response.user.ServiceResponse;

import org.springframework.http.ResponseEntity;

import reactor.core.publisher.Mono;

public interface IChecklistController {

    public Mono<ResponseEntity<ServiceResponse>> create(ChecklistRequest request);

    public Mono<ResponseEntity<ServiceResponse>> update(ChecklistRequest request);

    /**
     * Lists by a type string plus its numeric id, not by checklist id.
     */
    public Mono<ResponseEntity<ServiceResponse>> list(String type, Long typeId);

    public Mono<ResponseEntity<ServiceResponse>> remove(Long id);

}
