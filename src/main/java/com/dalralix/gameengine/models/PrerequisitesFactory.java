/*
 * Builds a Prerequisites from a PrerequisitesScript. Each of its three criteria lists (all, any,
 * none) is mapped item by item into PrerequisiteExpression objects through an anonymous Mapper and
 * MapperUtils.map. A null script or a null list gives an empty list, so the Prerequisites
 * constructor never receives a null list.
 */
package com.dalralix.gameengine.models;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.Prerequisites;

import java.util.Collections;
import java.util.List;

public class PrerequisitesFactory {

    public static Prerequisites createPrerequisite(PrerequisitesScript prerequisitesScript) {
        // The mapper only forwards to createExpression, which MapperUtils.map applies to each
        // item.
        Mapper<PrerequisitesCriteriaScript, PrerequisiteExpression> mapper = new Mapper<PrerequisitesCriteriaScript, PrerequisiteExpression>() {
            @Override
            public PrerequisiteExpression map(PrerequisitesCriteriaScript criteriaScript) {
                return createExpression(criteriaScript);
            }
        };

        List<PrerequisiteExpression> all;
        List<PrerequisiteExpression> any;
        List<PrerequisiteExpression> none;

        // With a null script all three lists are empty, so callers get a Prerequisites with no
        // criteria rather than null.
        if (prerequisitesScript == null) {
            all = Collections.emptyList();
            any = Collections.emptyList();
            none = Collections.emptyList();
        } else {
            // Each list is checked on its own, so a script with only "all" set keeps its mapped
            // "all" list and gets empty "any" and "none" lists.
            if ((prerequisitesScript.all != null)) {
                all = MapperUtils.map(prerequisitesScript.all, mapper);
            } else {
                all = Collections.emptyList();
            }
            if ((prerequisitesScript.any != null)) {
                any = MapperUtils.map(prerequisitesScript.any, mapper);
            } else {
                any = Collections.emptyList();
            }
            if ((prerequisitesScript.none != null)) {
                none = MapperUtils.map(prerequisitesScript.none, mapper);
            } else {
                none = Collections.emptyList();
            }
        }

        return new Prerequisites(all, any, none);
    }

    /**
     * Copies the three fields as they are without checks, so empty strings or a null argument pass
     * straight into the expression.
     */
    private static PrerequisiteExpression createExpression(PrerequisitesCriteriaScript criteriaScript) {
        return new PrerequisiteExpression(
                criteriaScript.criterion,
                criteriaScript.operation,
                criteriaScript.argument
        );
    }
}
