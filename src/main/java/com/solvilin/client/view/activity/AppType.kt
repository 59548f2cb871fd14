/*
 * Lists the app variants; Block is the only one.
 */
package com.solvilin.client.view.activity

enum class AppType {
    Block
}
