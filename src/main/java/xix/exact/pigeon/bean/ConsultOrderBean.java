/*
 * Holds one consultation order as public fields with getters and setters and no logic.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives one from the class
 * shape; adding or removing a field changes it and makes older serialized copies fail to load.
 */
public class ConsultOrderBean implements Serializable {
	/**
	 * amount is a String, so summing or comparing amounts needs parsing.
	 */
	public String amount;
	/**
	 * created_time is a nullable Long while updatetime is a String, so the two times need
	 * different handling; getCreated_time returns null when never set, and unboxing that null into
	 * a long throws NullPointerException.
	 */
	public Long created_time;
	public int expert_id;
	public int id;
	public int level;
	public String name;
	public String order_sn;
	public String refund_denial_reason;
	/**
	 * refund_status and status are ints, each paired with a description String; setting a code
	 * leaves its description unchanged, so the two agree only if both are set.
	 */
	public int refund_status;
	public String refund_status_description;
	public int sports_id;
	public int status;
	public String status_description;
	public int type;
	public String updatetime;

	public String getAmount() {
		return amount;
	}

	public Long getCreated_time() {
		return created_time;
	}

	public int getExpert_id() {
		return expert_id;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getRefund_denial_reason() {
		return refund_denial_reason;
	}

	public int getRefund_status() {
		return refund_status;
	}

	public String getRefund_status_description() {
		return refund_status_description;
	}

	public int getSports_id() {
		return sports_id;
	}

	public int getStatus() {
		return status;
	}

	public String getStatus_description() {
		return status_description;
	}

	public int getType() {
		return type;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCreated_time(Long created_time) {
		this.created_time = created_time;
	}

	public void setExpert_id(int expert_id) {
		this.expert_id = expert_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setRefund_denial_reason(String refund_denial_reason) {
		this.refund_denial_reason = refund_denial_reason;
	}

	public void setRefund_status(int refund_status) {
		this.refund_status = refund_status;
	}

	public void setRefund_status_description(String refund_status_description) {
		this.refund_status_description = refund_status_description;
	}

	public void setSports_id(int sports_id) {
		this.sports_id = sports_id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatus_description(String status_description) {
		this.status_description = status_description;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
}
