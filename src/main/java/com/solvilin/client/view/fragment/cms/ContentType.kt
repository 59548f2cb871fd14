/*
 * Defines five constants, with ordinals from 0 for Videos to 4 for Workouts.
 */
package com.solvilin.client.view.fragment.cms

enum class ContentType {
    Videos,
    Articles,
    Recipes,
    Audios,
    Workouts
}
