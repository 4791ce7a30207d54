#!/usr/bin/env bash
# Starts the app here: AppStartTest starts the content server stand-in (stubs/server) on 127.0.0.1, launches the
# app from its launcher intent under Robolectric, lets Splash hand over, prints the home screen and writes
# target/home.png.
cd "$(dirname "$0")/.." && mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false
