package syvaVia;

import java.awt.Color;

import org.opensourcephysics.ejs.Model;

/**
 * Jupiter (0), the Earth (1) and the Sun (2) under Newtonian gravity, in the centre-of-mass frame,
 * advanced by a midpoint step of length dt. forceX and forceY keep the force and the acceleration
 * of each body in fx, fy, ax and ay, which the view draws as arrows.
 **/
public class SyvaVia implements Model {

	public SyvaViaSimulation _simulation = null;
	public SyvaViaView _view = null;

	public int numBodies = 3;
	public double[] mass;
	public double[] radius;
	public double[] x;
	public double[] y;
	public double[] vx;
	public double[] vy;
	public double[] ax;
	public double[] ay;
	public double[] fx;
	public double[] fy;
	public Object[] color;
	public double time = 0.0;
	public double dt = 7200.0;
	public double G = 6.673e-11;
	public double minimum = -2.3e+11;
	public double maximum = 230000000000.0;
	public boolean forcesvis = false;
	public boolean accvis = false;
	public double cmx;
	public double cmy;
	public double cmvx;
	public double cmvy;
	public Object cmcolor = null;
	public double taille = 10000000000.0;
	public double massetotale;

	public SyvaVia() {
		_simulation = new SyvaViaSimulation(this,null,null,null);
	}

	public static void main(String[] args) {
		new SyvaVia();
	}

	/**
	 * Resets all variables to their initial values
	 **/
	public void reset() {
		numBodies=3;
		mass=new double[numBodies];
		radius=new double[numBodies];
		x=new double[numBodies];
		y=new double[numBodies];
		vx=new double[numBodies];
		vy=new double[numBodies];
		ax=new double[numBodies];
		ay=new double[numBodies];
		fx=new double[numBodies];
		fy=new double[numBodies];
		color=new Object[numBodies];
		time=0.0;
		dt=7200.0;
		G=6.673e-11;
		minimum=-2.3e+11;
		maximum=230000000000.0;
		forcesvis=false;
		accvis=false;
		taille=10000000000.0;
	}

	public void initialize() {
		_initialization1();
	}

	/**
	 * The bodies of pelsatro, moved into the centre-of-mass frame: centre of mass at the origin
	 * and at rest.
	 **/
	public void _initialization1() {
		mass[0]=9e+27;
		radius[0]=10000000000.0;
		x[0]=1.9e+11;
		vy[0]=7000.0;
		color[0]=Color.magenta;
		mass[1]=6e+24;
		radius[1]=6000000000.0;
		x[1]=70000000000.0;
		vy[1]=12000.0;
		color[1]=Color.cyan;
		mass[2]=1.99e+29;
		radius[2]=15000000000.0;
		color[2]=Color.yellow;

		massetotale=0.0;
		cmx=0.0; cmy=0.0; cmvx=0.0; cmvy=0.0;
		for(int i=0;i<numBodies;i++) {
			massetotale=massetotale+mass[i];
			cmx=cmx+mass[i]*x[i];
			cmy=cmy+mass[i]*y[i];
			cmvx=cmvx+mass[i]*vx[i];
			cmvy=cmvy+mass[i]*vy[i];
		}
		cmx=cmx/massetotale; cmy=cmy/massetotale; cmvx=cmvx/massetotale; cmvy=cmvy/massetotale;
		for(int i=0;i<numBodies;i++) {
			vx[i]=vx[i]-cmvx;
			vy[i]=vy[i]-cmvy;
			x[i]=x[i]-cmx;
			y[i]=y[i]-cmy;
		}
		cmx=0.0; cmy=0.0; cmvx=0.0; cmvy=0.0;
	}

	/**
	 * Midpoint (second order Runge-Kutta) step: a half step with the slopes at the start, then a
	 * full step from the start with the slopes at the midpoint.
	 **/
	private void _evolution1() {
		final int n=x.length;
		double [] x1=new double[n], y1=new double[n], vx1=new double[n], vy1=new double[n];
		for(int i=0; i<n; i++) {
			x1[i]=x[i]+dt*vx[i]/2.0;
			y1[i]=y[i]+dt*vy[i]/2.0;
			vx1[i]=vx[i]+dt*forceX(i,x,y)/mass[i]/2.0;
			vy1[i]=vy[i]+dt*forceY(i,x,y)/mass[i]/2.0;
		}
		// Every midpoint slope is taken before the state changes.
		double [] vx2=new double[n], vy2=new double[n];
		for(int i=0; i<n; i++) {
			vx2[i]=forceX(i,x1,y1)/mass[i];
			vy2[i]=forceY(i,x1,y1)/mass[i];
		}
		for(int i=0; i<n; i++) {
			x[i]=x[i]+dt*vx1[i];
			y[i]=y[i]+dt*vy1[i];
			vx[i]=vx[i]+dt*vx2[i];
			vy[i]=vy[i]+dt*vy2[i];
		}
		time=time+dt;
	}

	public synchronized void step() {
		_evolution1();
	}

	public void update() {}

	/**
	 * The x component of the gravitational force on body i; it also keeps it in fx[i] and the
	 * acceleration in ax[i].
	 **/
	public double forceX(int i, double[] x, double[] y) {
		double sum=0.0;
		for(int j=0;j<numBodies;j++) {
			if(j!=i) {
				double dist3=Math.pow((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i]),3.0/2.0);
				sum=sum+G*mass[j]*mass[i]*(x[j]-x[i])/dist3;
			}
		}
		fx[i]=sum;
		ax[i]=sum/mass[i];
		return sum;
	}

	public double forceY(int i, double[] x, double[] y) {
		double sum=0.0;
		for(int j=0;j<numBodies;j++) {
			if(j!=i) {
				double dist3=Math.pow((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i]),3.0/2.0);
				sum=sum+G*mass[j]*mass[i]*(y[j]-y[i])/dist3;
			}
		}
		fy[i]=sum;
		ay[i]=sum/mass[i];
		return sum;
	}

	public void _play() {
		_simulation.play();
	}

	public void _pause() {
		_simulation.pause();
	}

	public void _reset() {
		_simulation.reset();
	}

}
