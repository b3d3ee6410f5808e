/*
 * A Powerups subclass that declares no members, so it only inherits behavior.
 */
package com.renrilin.time.utils;

public class InstantPowerups extends Powerups
{
}
