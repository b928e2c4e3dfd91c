/*
 * Supply pickup entry in a scene: a code, which starts null, plus a time and a quantity, both
 * defaulting to 0.
 */
package com.dalralix.gameengine.models.scripts;

public class ScriptedSupplyPickupScript {

    Double time = 0d;
    String code;
    Integer quantity = 0;

    public ScriptedSupplyPickupScript() {}

    public Double getTime() { return time;
    }

    public Integer getQuantity() { return quantity; }

    public String getCode() { return code; }
}
