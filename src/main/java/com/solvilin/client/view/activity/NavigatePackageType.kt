/*
 * Five plain constants without string values; declaration order fixes their ordinals.
 */
package com.solvilin.client.view.activity

enum class NavigatePackageType {
    Home,
    TrainingDay,
    RecoveryDay,
    GameDay,
    Technique
}
