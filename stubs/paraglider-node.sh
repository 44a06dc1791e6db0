#!/bin/sh
# Stand-in for the Paraglider node (a device): makes ./COM5 a pty that gets a line each second.
exec socat pty,link=COM5,raw,echo=0 SYSTEM:'while echo 1; do sleep 1; done'
