package com.dalralix.coreutils;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisiteProvider;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;

import java.util.ArrayList;
import java.util.List;

public class MapperUtils {

    /**
     * @return A new list holding the mapped value of each item, in order
     */
    public static <T, S> List<S> map(List<T> list, Mapper<T, S> mapper) {
        List<S> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(mapper.map(item));
        }
        return result;
    }

    /**
     * Maps only the items whose prerequisites the evaluator finds satisfied, keeping their order.
     */
    public static <T extends PrerequisiteProvider, S> List<S> map(List<T> list, PrerequisitesEvaluator evaluator, Mapper<T, S> mapper) {
        List<S> result = new ArrayList<>(list.size());
        for (T item : list) {
            if (evaluator.isSatisfied(item.getPrerequisites())) {
                result.add(mapper.map(item));
            }
        }
        return result;
    }
}
