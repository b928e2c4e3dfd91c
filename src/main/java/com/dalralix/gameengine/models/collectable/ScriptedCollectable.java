/*
 * Describes a pickup emitted through an Observable, with a delay and a quantity.
 */
package com.dalralix.gameengine.models.collectable;

import io.reactivex.Observable;

public interface ScriptedCollectable<Collectable> {
    Observable<Collectable> getPickup();

    double getDelay();

    int getQuantity();
}
