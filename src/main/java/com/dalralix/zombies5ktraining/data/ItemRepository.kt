package com.dalralix.zombies5ktraining.data

/**
 * The store that legacy models are updated through; `UpdatableModel.update` receives it.
 */
interface ItemRepository
