/*
 * Gson-mapped record of one points entry: its id, owner, point count, statement text, practical
 * points, the required and paid amounts, and a linked reservation id. Every value except pointId
 * is a String, so arithmetic on points or amounts needs a null check and parsing first.
 */
package com.cyrilio.mutakamil.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsModel {
    /**
     * Boxed Integer: stays null when point_id is absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("point_id")
    @Expose
    private Integer pointId;
    @SerializedName("point_user_id")
    @Expose
    private String pointUserId;
    /**
     * Key strings are matched verbatim, including the repeated "point" in point_count_point;
     * changing the string breaks the mapping.
     */
    @SerializedName("point_count_point")
    @Expose
    private String pointCountPoint;
    @SerializedName("point_statement")
    @Expose
    private String pointStatement;
    @SerializedName("point_practical_points")
    @Expose
    private String pointPracticalPoints;
    @SerializedName("point_amount_required")
    @Expose
    private String pointAmountRequired;
    @SerializedName("point_amount_paid")
    @Expose
    private String pointAmountPaid;

    /**
     * Named after its JSON key, unlike the camelCase fields above; with no setter, it is filled
     * only by deserialization.
     */
    @SerializedName("point_reservation_id")
    @Expose
    private String point_reservation_id;

    public String getPoint_reservation_id() {
        return point_reservation_id;
    }

    public Integer getPointId() {
        return pointId;
    }

    public void setPointId(Integer pointId) {
        this.pointId = pointId;
    }

    public String getPointUserId() {
        return pointUserId;
    }

    public void setPointUserId(String pointUserId) {
        this.pointUserId = pointUserId;
    }

    public String getPointCountPoint() {
        return pointCountPoint;
    }

    public void setPointCountPoint(String pointCountPoint) {
        this.pointCountPoint = pointCountPoint;
    }

    public String getPointStatement() {
        return pointStatement;
    }

    public void setPointStatement(String pointStatement) {
        this.pointStatement = pointStatement;
    }

    public String getPointPracticalPoints() {
        return pointPracticalPoints;
    }

    public void setPointPracticalPoints(String pointPracticalPoints) {
        this.pointPracticalPoints = pointPracticalPoints;
    }

    public String getPointAmountRequired() {
        return pointAmountRequired;
    }

    public void setPointAmountRequired(String pointAmountRequired) {
        this.pointAmountRequired = pointAmountRequired;
    }

    public String getPointAmountPaid() {
        return pointAmountPaid;
    }

    public void setPointAmountPaid(String pointAmountPaid) {
        this.pointAmountPaid = pointAmountPaid;
    }

}
