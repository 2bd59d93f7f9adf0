/*
 * Carries no fields, so receivers can only react to its type.
 */
package com.bradevel.loveknow.model.event

class SetGanderEvent
