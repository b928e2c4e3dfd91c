/*
 * Three criteria lists that may be null; PrerequisitesFactory turns each null into an empty list.
 */
package com.dalralix.gameengine.models;

import java.util.List;

public class PrerequisitesScript {

    public List<PrerequisitesCriteriaScript> all;
    public List<PrerequisitesCriteriaScript> any;
    public List<PrerequisitesCriteriaScript> none;
}
