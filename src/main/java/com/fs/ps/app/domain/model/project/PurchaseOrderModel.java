/*
 * Purchase-order entity on the fs_purchase_order_model table; includedUserTeamIds holds a
 * comma-separated id list such as "1,42" besides the owning userTeamId.
 */
package com.fs.ps.app.domain.model.project;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.relational.core.mapping.Table;

@Getter
@Setter
@Table("fs_purchase_order_model")
public class PurchaseOrderModel extends BaseProjectModel {

    private String poNumber;

    private String proposalNo;

    private Long userTeamId;

    private String includedUserTeamIds;
}
