/*
 * Looks up artefacts, pickup tables and supplies by string identifier, and delivers each one
 * through an RxJava Observable rather than returning it directly.
 */
package com.dalralix.gameengine.models.collectable;

import com.dalralix.gameengine.models.artefact.Artefact;
import com.dalralix.gameengine.models.supply.Supply;

import io.reactivex.Observable;

public interface ContentManager {

    Observable<Artefact> getArtefact(String identifier);

    Observable<ZombiePickupTable> getPickupTable(String identifier);

    Observable<Supply> getSupply(String identifier);
}
