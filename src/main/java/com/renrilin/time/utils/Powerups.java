package com.renrilin.time.utils;

/**
 * The base type of the power-ups, such as InstantPowerups.
 */
public class Powerups
{
}
