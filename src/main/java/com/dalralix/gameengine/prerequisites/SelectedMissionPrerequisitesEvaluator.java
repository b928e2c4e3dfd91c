/*
 * Combines a check of which mission is selected with the general prerequisites for a context. The
 * two are held as a cascading evaluator whose parts are added at construction.
 */
package com.dalralix.gameengine.prerequisites;

import android.content.Context;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.CascadingPrerequisiteEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluatorImpl;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.FunctionPrerequisiteExpressionEvaluator;

public class SelectedMissionPrerequisitesEvaluator extends CascadingPrerequisiteEvaluator {

    public SelectedMissionPrerequisitesEvaluator(Context context, final String missionId) {
        super();

        // The mapper captures missionId. An expression passes only when its argument is a String
        // equal to missionId ignoring case, so "M1" matches a missionId of "m1". A numeric
        // argument or a null missionId gives false.
        FunctionPrerequisiteExpressionEvaluator selectedMissionEvaluator = new FunctionPrerequisiteExpressionEvaluator(new Mapper<PrerequisiteExpression, Boolean>() {
            @Override
            public Boolean map(PrerequisiteExpression expression) {
                return expression.getArgument() instanceof String && ((String) expression.getArgument()).equalsIgnoreCase(missionId);
            }
        });

        PrerequisitesEvaluatorImpl evaluatorImpl = new PrerequisitesEvaluatorImpl();
        evaluatorImpl.addExpressionEvaluator("selectedMission", selectedMissionEvaluator);
        addEvaluator(evaluatorImpl);
        addEvaluator(new GeneralPrerequisitiesEvaluator(context));
    }

}
