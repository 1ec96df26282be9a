/*
 * Declares the reactive project operations a controller implements: create, update, lookup,
 * deletion, archiving, status changes, searches and adding estimates or checklists. Each method
 * returns a Mono that completes with a ResponseEntity wrapping a ServiceResponse, so results are
 * delivered asynchronously.
 */
package com.fs.ps.adapter.service.port;

import com.fs.ps.app.application.services.request.project.ProjectRequest;
import com.fs.ps.app.application.services.request.project.ProjectSearchRequest;
import com.fs.ps.app.application.services.response.user.ServiceResponse;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.springframework.http.ResponseEntity;

import reactor.core.publisher.Mono;

public interface IProjectController {

    public Mono<ResponseEntity<ServiceResponse>> create(ProjectRequest request);

    public Mono<ResponseEntity<ServiceResponse>> update(ProjectRequest request);

    public Mono<ResponseEntity<ServiceResponse>> details(Long projectId);

    public Mono<ResponseEntity<ServiceResponse>> delete(Long id, Boolean purge);

    /**
     * Filters take lists of company and user ids plus a start and end date-time; loggedIn is
     * passed through as a plain flag.
     */
    public Mono<ResponseEntity<ServiceResponse>> list(List<Long> companyId, List<Long> userId, LocalDateTime startDate, LocalDateTime endDate
            , boolean loggedIn);

    public Mono<ResponseEntity<ServiceResponse>> statusUpdate(Long id, String status, Long milestoneId);

    /**
     * archive is overloaded: this form takes no user id, while the next adds one, so callers pick
     * a form by argument count.
     */
    public Mono<ResponseEntity<ServiceResponse>> archive(Long projectId, Boolean status);

    public Mono<ResponseEntity<ServiceResponse>> archive(Long projectId, Long userId, Boolean archive);

    /**
     * Unlike delete, remove takes its extra input as a string-to-string map rather than typed
     * parameters.
     */
    public Mono<ResponseEntity<ServiceResponse>> remove(Long id, Map<String, String> requestBody);

    public Mono<ResponseEntity<ServiceResponse>> listByPurchaseOrderNumber(Long companyId, List<Long> historyIds);

    public Mono<ResponseEntity<ServiceResponse>> listForTimesheet(Long companyId, Long managerId, LocalDateTime startDate, LocalDateTime endDate
            , boolean commaSeperated);

    public Mono<ResponseEntity<ServiceResponse>> searchItem(Long userId, List<Long> status
            , boolean loggedIn, ProjectSearchRequest projectSearchRequest);

    Mono<ResponseEntity<ServiceResponse>> info(Long projectId);

    /**
     * Estimate and checklist types here are nested in ProjectRequest, not the top-level
     * ChecklistRequest used by IChecklistController.
     */
    Mono<ResponseEntity<ServiceResponse>> addProjectEstimate(Long projectId, ProjectRequest.ProjectEstimateRequest estimateRequest);

    Mono<ResponseEntity<ServiceResponse>> addProjectChecklist(Long projectId, ProjectRequest.ChecklistRequest checklistRequest);

}
