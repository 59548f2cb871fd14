/*
 * Block feature kinds. Each value serves as a screenType string, for example "training".
 */
package com.solvilin.client.view.activity.block

enum class BlockFeature(val value: String) {
    Training("training"),
    Recovery("recovery"),
    Game("game"),
    Technique("technique")
}
