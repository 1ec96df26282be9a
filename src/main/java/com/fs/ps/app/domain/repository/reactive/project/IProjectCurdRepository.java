/*
 * Reactive CRUD access to ProjectModel rows keyed by a Long id, implemented by Spring Data at
 * runtime.
 */
package com.fs.ps.app.domain.repository.reactive.project;

import com.fs.ps.app.domain.model.project.ProjectModel;

import org.springframework.data.repository.reactive.ReactiveCrudRepository;

public interface IProjectCurdRepository extends ReactiveCrudRepository<ProjectModel, Long> {
}
