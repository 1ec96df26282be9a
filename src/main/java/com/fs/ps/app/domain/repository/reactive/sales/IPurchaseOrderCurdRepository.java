package com.fs.ps.app.domain.repository.reactive.sales;

import com.fs.ps.app.domain.model.project.PurchaseOrderModel;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.r2dbc.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.data.repository.reactive.ReactiveCrudRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * The IPurchaseOrderCurdRepository holds the methods for querying the purchase orders
 *
 * Class : IPurchaseOrderCurdRepository <br>
 *
 */
@Repository
public interface IPurchaseOrderCurdRepository extends ReactiveCrudRepository <PurchaseOrderModel,Long> {

    /**
     * The method is used to delete the purchase order based on id.
     *
     * @param itemId is the id of the purchase order to be deleted.
     * @return a Mono that completes when the purchase order is deleted.
     */
    @Query("delete  from fs_purchase_order_model where id = :itemId ")
    Mono<Void> removeById(Long itemId);

    /**
     * Returns non-deleted orders whose estimated window overlaps the range in one of three ways:
     * it starts inside the range, it spans the whole range, or it ends inside the range. A null
     * deleted flag counts as not deleted. Only the owning user_team_id is matched here, not
     * included_user_team_ids.
     */
    @Query("select *  from fs_purchase_order_model as fspom where " +
            "(fspom.deleted = 0 or fspom.deleted is null ) " +
            " and ((fspom.est_start_time >=:startDate and fspom.est_start_time <=:endDate) or (fspom.est_start_time <=:startDate and" +
            " fspom.est_completion_time >=:endDate) or (fspom.est_completion_time >=:startDate and fspom.est_completion_time <=:endDate)) and user_team_id in (:userTeamIds)" )
    Flux<PurchaseOrderModel> findByUserTeamIdAndBetweenDates(@Param("startDate") LocalDateTime startDate,
                                                       @Param("endDate") LocalDateTime endDate,
                                                       @Param("userTeamIds") List<Long> ids
    );


    /**
     * Returns only orders with status INPROGRESS that are neither deleted nor archived, where a
     * null flag counts as false. A team matches as the owner or through the comma-separated
     * included_user_team_ids column.
     */
    @Query("select *  from fs_purchase_order_model as fspom where " +
            "(fspom.deleted = 0 or fspom.deleted is null ) " +
            " and (fspom.archived = 0 or fspom.archived is null ) " +
            " and fspom.status in ('INPROGRESS') " +
            "and (user_team_id in (:userTeamIds) or included_user_team_ids REGEXP CONCAT('(^|,)(', CONCAT_WS('|', :userTeamIds), ')(,|$)'))" )
    Flux<PurchaseOrderModel> findAllActiveByUserTeamId(@Param("userTeamIds") List<Long> ids
    );


    /**
     * Matches the term as a substring of name, po_number or proposal_no. A % or _ inside the term
     * acts as a LIKE wildcard. Archived orders are not filtered out here.
     */
    @Query("select *  from fs_purchase_order_model as fspom where " +
            "(fspom.deleted = 0 or fspom.deleted is null ) " +
            " and (user_team_id in (:userTeamIds) or included_user_team_ids REGEXP CONCAT('(^|,)(', CONCAT_WS('|', :userTeamIds), ')(,|$)')) "+
            "and  (name like CONCAT('%', :searchTerm, '%') or po_number like  " +
            "CONCAT('%', :searchTerm, '%') or proposal_no like  CONCAT('%', :searchTerm, '%'))" )
    Flux<PurchaseOrderModel> searchPurchaseOrderItems(@Param("userTeamIds") List<Long> userTeamIds ,
                                                      @Param("searchTerm") String searchTerm);
}
